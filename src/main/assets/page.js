// The page functions that PrivacyActivity calls once a page has loaded.
function setCompany(name) {
  var list = document.getElementsByClassName('company');
  for (var i = 0; i < list.length; i++) list[i].textContent = name;
}
function textModify(name) {
  var list = document.getElementsByClassName('app');
  for (var i = 0; i < list.length; i++) list[i].textContent = name;
}
function setNotice(text) {
  document.getElementById('notice').textContent = text;
}
